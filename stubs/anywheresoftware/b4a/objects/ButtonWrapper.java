// Stand-in for B4A's ButtonWrapper (not served by any registry).
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
