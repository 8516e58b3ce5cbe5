/** Working replacement for the maker's common library: base activity. */
package com.cml.cmlib.common;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
