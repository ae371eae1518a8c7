// Stand-in for OPPO HeyTap push (com.heytap.msp.push.mode.DataMessage), which no registry serves: a pushed
// message.
package com.heytap.msp.push.mode;

public class DataMessage {
}
