// Stand-in for B4A's B4AActivity marker interface (not served by any registry).
package anywheresoftware.b4a;

public interface B4AActivity {
}
