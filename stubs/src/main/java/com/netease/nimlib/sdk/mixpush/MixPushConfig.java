/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): vendor push ids (no push here). */
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId, xmAppKey, xmCertificateName, hwAppId, hwCertificateName;
    public String oppoAppId, oppoAppKey, oppoAppSercet, oppoCertificateName, vivoCertificateName;
    public String mzAppId, mzAppKey, mzCertificateName;
}
