/*
 * Declares an empty Fragment subclass with no members of its own.
 */
package com.alipay.pay;

import android.support.v4.app.Fragment;

public class ExternalFragment extends Fragment
{
}
