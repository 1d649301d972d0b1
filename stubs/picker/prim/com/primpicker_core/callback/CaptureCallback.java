// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.callback;

/**
 * Implemented by the picker's host activity: the capture tile was tapped.
 */
public interface CaptureCallback {
    void onCapture();
}
