// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry:
// how a header or footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
