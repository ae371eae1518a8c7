/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the conversation list page; only its skin flag is used here. */
package com.netease.yunxin.kit.conversationkit.ui.page;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {
    /** Whether the day skin (true) or the night skin is in use. */
    public static boolean isSkin = true;
}
