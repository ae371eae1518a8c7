// Stand-in for VasDolly (com.tencent.vasdolly.helper.ChannelReaderUtil), which no registry serves: the
// channel is written into a signed APK's signing block by the packaging tool, and this build has none, so
// there is no channel. Only the members that the app calls.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    /** The channel written into the installed APK, or null when the APK carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}
