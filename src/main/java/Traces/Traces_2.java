package Traces;

/**
 * Trace device of the Jdbc classes: writes each message with its level to the standard output.
 */
public class Traces_2 {

  public void msg(String _message, int _level) {
    // The level is printed in brackets first: level 2 gives "[2] text".
    System.out.println("[" + _level + "] " + _message);
  }
}
