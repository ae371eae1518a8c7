// Stand-in for OPPO HeyTap push (com.heytap.msp.push.service), which no registry serves: the service that OPPO
// push would deliver messages to; vendor push is not rebuilt.
package com.heytap.msp.push.service;

public class DataMessageCallbackService extends CompatibleDataMessageCallbackService {
}
