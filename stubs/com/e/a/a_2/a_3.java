/*
 * Stand-in (stubs/) for the shrunk layout params class that MainAdapter names as com.e.a.a_2.a_3
 * for the sub item rows it adds to a LinearLayout; no registry here serves it.
 */
package com.e.a.a_2;

import android.widget.LinearLayout;

public class a_3 extends LinearLayout.LayoutParams {

    public a_3(int width, int height) {
        super(width, height);
    }
}
