// Stand-in for SmartRefreshLayout 1.x SpinnerStyle: how a header/footer moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves with the content. */
    Translate,
    /** Stays behind the content, which slides away to show it. */
    FixedBehind
}
