/*
 * Holds a status code, message and extra text, which toString joins with commas.
 */
package cloud.dortavo.session.media;

public class StreamStatus {
  public int code;
  public String message;
  public String extra;

  @Override
  public String toString() {
    return code + "," + message + "," + extra;
  }
}
