/*
 * Declares a single callback that receives an int code, a text and a boolean flag.
 */
package resultcallbacks;

public interface ResultCallback {
   void onResult(int code, String text, boolean flag);
}
