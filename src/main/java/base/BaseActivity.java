/*
 * Common AppCompatActivity superclass with one static int that every activity shares.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activities' common base. DEFAULT is only read, never used.
 */
public class BaseActivity extends AppCompatActivity {
    public static int DEFAULT;
}
