package Common.Swing;

/**
 * Base of the classes that build the actions of an <code>ApplicationFrame</code>.
 */
public class DefaultActionContainer {
}
