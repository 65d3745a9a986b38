// Stand-in for com.travijuu.numberpicker:library, which no registry here serves: told of each change of value.
package com.travijuu.numberpicker.library.Interface;

import com.travijuu.numberpicker.library.Enums.ActionEnum;

public interface ValueChangedListener {
    void valueChanged(int value, ActionEnum action);
}
