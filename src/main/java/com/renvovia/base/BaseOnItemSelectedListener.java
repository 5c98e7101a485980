/*
 * An adapter base so subclasses only implement onItemSelected; onNothingSelected does nothing.
 */
package com.renvovia.base;

import android.view.View;
import android.widget.AdapterView;

public abstract class BaseOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public abstract void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l);

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
