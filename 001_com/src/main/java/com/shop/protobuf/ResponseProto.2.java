/*
 * Holds a protobuf-lite response message whose payload lives in a "data" oneof, stored as one
 * untyped Object slot plus an int recording which field number fills it. Each private clear method
 * empties that slot only if the recorded case equals its own field number. Clearing a field that
 * is not the active one therefore leaves the current payload alone. A separate string field,
 * cleared by resetting it to the default instance's value, sits beside the oneof.
 */
package com.shop.protobuf;
import com.google.protobuf.GeneratedMessageLite;

public final class ResponseProto {

    /**
     * Only one oneof member can be set at a time, because every member shares data_ and dataCase_.
     */
    public static final class responseMessage extends
            GeneratedMessageLite<responseMessage, responseMessage.Builder> implements
            responseMessageOrBuilder {
        // Payload of the "data" oneof and the field number currently set (0 when none).
        private Object data_;
        private int dataCase_ = 0;
        /**
         * Plain string field outside the oneof, so the data clear methods never touch it.
         */
        private String code_ = "";

        private void clearAddOrderV1Response() {
            // The guard keeps unrelated payloads intact: with dataCase_ at 108, calling this
            // method changes nothing, because 108 belongs to the V2 response.
            if (dataCase_ == 99) {
                // Case and payload are reset together, so a case of 0 always goes with a null
                // payload in these methods.
                dataCase_ = 0;
                // Dropping the reference releases the old payload object rather than leaving it
                // reachable behind a zero case.
                data_ = null;
            }
        }

        private void clearAddOrderV2Response() {
            if (dataCase_ == 108) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        /**
         * Field numbers are not in declaration order: 57 here follows 108. Each method must
         * compare against its own field's number, not against its position in the class.
         */
        private void clearAddressInfoResponse() {
            if (dataCase_ == 57) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesInfoResponse() {
            if (dataCase_ == 106) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesInfoV2Response() {
            if (dataCase_ == 111) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesListResponse() {
            if (dataCase_ == 105) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesListV2Response() {
            if (dataCase_ == 110) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearArticleDetailResponse() {
            if (dataCase_ == 75) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearArticleStatusResponse() {
            if (dataCase_ == 77) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearBlacklistResponse() {
            // Same guard pattern with field 12. A wrong number here would clear some other
            // member's payload.
            if (dataCase_ == 12) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearBrandDetailResponse() {
            if (dataCase_ == 31) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearBrandListResponse() {
            if (dataCase_ == 30) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCartCountResponse() {
            if (dataCase_ == 94) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCartListResponse() {
            if (dataCase_ == 91) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCertDetailResponse() {
            if (dataCase_ == 19) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCertListResponse() {
            if (dataCase_ == 18) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChannelInfoResponse() {
            if (dataCase_ == 74) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChannelResponse() {
            if (dataCase_ == 78) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChatListResponse() {
            if (dataCase_ == 25) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChatMsgResponse() {
            if (dataCase_ == 26) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCheckAddressFreeResponse() {
            if (dataCase_ == 92) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCheckVersionResponse() {
            // Field 9 is the smallest case number in this block. Any positive value marks a set
            // member, and only 0 means empty.
            if (dataCase_ == 9) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCityResponse() {
            if (dataCase_ == 39) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearClickResponse() {
            if (dataCase_ == 64) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCode() {
            // Reads the default instance's code instead of writing a literal, so a cleared code
            // always equals whatever an unset message reports.
            code_ = getDefaultInstance().getCode();
        }

        private void clearCommentDetailResponse() {
            // Last oneof clear shown. It follows the same compare-then-reset rule for field 21.
            if (dataCase_ == 21) {
                dataCase_ = 0;
                data_ = null;
            }
        }
    }
}
