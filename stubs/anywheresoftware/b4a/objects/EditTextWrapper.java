// Stand-in for B4A's EditTextWrapper (not served by any registry).
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
