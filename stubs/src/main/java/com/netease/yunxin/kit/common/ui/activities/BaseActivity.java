/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the base of the kit's screens. */
package com.netease.yunxin.kit.common.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
