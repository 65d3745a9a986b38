// Stand-in for com.travijuu.numberpicker:library, which no registry here serves: how a value was changed.
package com.travijuu.numberpicker.library.Enums;

public enum ActionEnum {
    INCREMENT, DECREMENT
}
