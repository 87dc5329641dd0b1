// Stand-in for the support library's AppCompatActivity: here a plain Activity.
package e;

public class d extends android.app.Activity {
}
