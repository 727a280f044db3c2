// Stand-in for the Android support library's AppCompatActivity (not served by any registry): a plain Activity.
package android.support.v7.app;

/**
 * In this stub there is no action bar or theme support, unlike the support library's class.
 */
public class AppCompatActivity extends android.app.Activity {
}
