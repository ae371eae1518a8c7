/*
 * Carries a chat message's product card as a JSON attachment. The constructor hands the payload to
 * parseData, which fills the instance fields. packData later rebuilds JSON from those same fields.
 * The numeric type decides which extra keys travel with the shared product list, title and type:
 * order keys for 2, after-sale keys for 3, only the order id and number for 4 and 5, and nothing
 * extra otherwise. Both methods use identical key names, so a payload that is parsed and packed
 * again keeps the keys its type defines. All state lives in the fields, so packData reflects
 * whatever the last parseData managed to read.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.util.Log;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.chatkit.ui.ChatMessageType;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatCustomMessageAttachment extends CustomAttachment {

    /**
     * Selects the branch in both packData and parseData. It stays 0 if parsing fails before it is
     * read, and 0 falls to packData's default branch.
     */
    private int type;

    private int orderId;

    private String orderSn;

    private String createTime;

    private String payType;

    private String paymentTime;

    private String deliveryCompany;

    private String deliverySn;

    private String rightTitle;

    /**
     * Product items of the card. parseData replaces this with a fresh list before reading pros, so
     * items from an earlier payload never carry over.
     */
    private List<ChatCustomMessageBean.Pros> mList = new ArrayList<>();

    /**
     * Parsing happens during construction and swallows its own errors, so a malformed payload
     * still yields an object whose unreached fields keep their defaults of 0 or null.
     */
    public ChatCustomMessageAttachment(JSONObject data) {
        super(ChatMessageType.CUSTOM_MESSAGE_VIEW_TYPE);
        parseData(data);
    }

    @Nullable
    @Override
    public JSONObject packData() {
        // Keys are added only where a branch lists them. org.json's put removes a key whose value
        // is null, so an unset string field such as orderSn is left out rather than written as
        // null.
        JSONObject data = new JSONObject();
        switch (type){
            //普通商品
            case 1:
                try {
                    // Each item becomes an object holding the six values the Pros constructor
                    // takes, in list order. An empty list still writes an empty pros array.
                    JSONArray mPros = new JSONArray();
                    for (int i=0;i<mList.size();i++){
                        JSONObject pros = new JSONObject();
                        pros.put("shopId", mList.get(i).getShopId());
                        pros.put("productName", mList.get(i).getProductName());
                        pros.put("specialString", mList.get(i).getSpecialString());
                        pros.put("skuId", mList.get(i).getSkuId());
                        pros.put("pic", mList.get(i).getPic());
                        pros.put("price", mList.get(i).getPrice());
                        mPros.put(pros);
                    }
                    data.put("pros", mPros);

                    data.put("rightTitle", rightTitle);
                    data.put("type", type);
                }catch (JSONException e){
                    // A JSONException stops this branch midway, and the partly filled object is
                    // still returned below.
                    e.printStackTrace();
                }
                break;
                //订单
            case 2:
                try {
                    JSONArray mPros = new JSONArray();
                    for (int i=0;i<mList.size();i++){
                        JSONObject pros = new JSONObject();
                        pros.put("shopId", mList.get(i).getShopId());
                        pros.put("productName", mList.get(i).getProductName());
                        pros.put("specialString", mList.get(i).getSpecialString());
                        pros.put("skuId", mList.get(i).getSkuId());
                        pros.put("pic", mList.get(i).getPic());
                        pros.put("price", mList.get(i).getPrice());
                        mPros.put(pros);
                    }
                    data.put("pros", mPros);

                    data.put("rightTitle", rightTitle);
                    data.put("type", type);
                    // Order cards write all seven order keys, matching what parseData reads for
                    // type 2. orderId is an int, so it is always written, as 0 when it was never
                    // read.
                    data.put("orderId", orderId);
                    data.put("orderSn", orderSn);
                    data.put("createTime", createTime);
                    data.put("payType", payType);
                    data.put("paymentTime", paymentTime);
                    data.put("deliveryCompany", deliveryCompany);
                    data.put("deliverySn", deliverySn);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
                //售后
            case 3:
                try {
                    JSONArray mPros = new JSONArray();
                    for (int i=0;i<mList.size();i++){
                        JSONObject pros = new JSONObject();
                        pros.put("shopId", mList.get(i).getShopId());
                        pros.put("productName", mList.get(i).getProductName());
                        pros.put("specialString", mList.get(i).getSpecialString());
                        pros.put("skuId", mList.get(i).getSkuId());
                        pros.put("pic", mList.get(i).getPic());
                        pros.put("price", mList.get(i).getPrice());
                        mPros.put(pros);
                    }
                    data.put("pros", mPros);

                    data.put("rightTitle", rightTitle);
                    data.put("type", type);

                    // These come from the after-sale fields declared at the end of the class and
                    // mirror the type 3 reads in parseData.
                    data.put("afterId", afterId);
                    data.put("afterSaletype", afterSaletype);
                    data.put("reason", reason);
                    data.put("returnAmount", returnAmount);
                    data.put("quantity", quantity);
                    data.put("afterSaleCreateTime", afterSaleCreateTime);
                    data.put("afterSn", afterSn);
                    data.put("description_p", description_p);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            // Types 4 and 5 share one branch that adds only the order id and number to the common
            // keys.
            case 4:
            case 5:
                try {
                    JSONArray mPros = new JSONArray();
                    for (int i=0;i<mList.size();i++){
                        JSONObject pros = new JSONObject();
                        pros.put("shopId", mList.get(i).getShopId());
                        pros.put("productName", mList.get(i).getProductName());
                        pros.put("specialString", mList.get(i).getSpecialString());
                        pros.put("skuId", mList.get(i).getSkuId());
                        pros.put("pic", mList.get(i).getPic());
                        pros.put("price", mList.get(i).getPrice());
                        mPros.put(pros);
                    }
                    data.put("pros", mPros);

                    data.put("rightTitle", rightTitle);
                    data.put("type", type);
                    data.put("orderId", orderId);
                    data.put("orderSn", orderSn);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
                // Any other type, including the 0 left by a failed parse, is packed the same way
                // as type 1.
                default:
                    try {
                        JSONArray mPros = new JSONArray();
                        for (int i=0;i<mList.size();i++){
                            JSONObject pros = new JSONObject();
                            pros.put("shopId", mList.get(i).getShopId());
                            pros.put("productName", mList.get(i).getProductName());
                            pros.put("specialString", mList.get(i).getSpecialString());
                            pros.put("skuId", mList.get(i).getSkuId());
                            pros.put("pic", mList.get(i).getPic());
                            pros.put("price", mList.get(i).getPrice());
                            mPros.put(pros);
                        }
                        data.put("pros", mPros);

                        data.put("rightTitle", rightTitle);
                        data.put("type", type);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    break;

        }
        // Logs the whole payload at info level on every call.
        Log.i("ChatCustomMessage","data="+data.toString());
        return data;
    }

    @Override
    public void parseData(@Nullable JSONObject data) {
        // Keys are read strictly in order: title, type, products, then the type-specific keys. The
        // first missing or mistyped key throws and ends parsing, so every later field keeps its
        // previous value. A null data throws on the first read and is swallowed the same way.
        try {
            // This is read before type, so a payload without rightTitle leaves type, and with it
            // the branch choice, unchanged.
            rightTitle = data.getString("rightTitle");
            type = data.getInt("type");
            mList = new ArrayList<>();
            JSONArray mListArray = data.getJSONArray("pros");
            for (int i=0;i<mListArray.length();i++){
                JSONObject mPros = mListArray.getJSONObject(i);
                // org.json's getInt also accepts numeric strings, so a skuId sent as "260" parses
                // to 260. getString likewise turns a number into its text.
                int shopId = mPros.getInt("shopId");
                String productName = mPros.getString("productName");
                String specialString = mPros.getString("specialString");
                int skuId = mPros.getInt("skuId");
                String pic = mPros.getString("pic");
                String price = mPros.getString("price");
                ChatCustomMessageBean.Pros item = new ChatCustomMessageBean.Pros(shopId,productName,specialString,skuId,pic,price);
                mList.add(item);
            }

            // For example, type 4 with orderId and orderSn present sets just those two fields,
            // while type 1 or an unknown type reads nothing more.
            switch (type){
                //普通商品
                case 1:
                    break;
                //订单
                case 2:
                    orderId = data.getInt("orderId");
                    orderSn = data.getString("orderSn");
                    createTime = data.getString("createTime");
                    payType = data.getString("payType");
                    paymentTime = data.getString("paymentTime");
                    deliveryCompany = data.getString("deliveryCompany");
                    deliverySn = data.getString("deliverySn");
                    break;
                //售后
                case 3:
                    // Each after-sale key is required in turn. If quantity is missing, afterId
                    // through returnAmount are set and the remaining fields stay unset.
                    afterId = data.getInt("afterId");
                    afterSaletype = data.getString("afterSaletype");
                    reason = data.getString("reason");
                    returnAmount = data.getString("returnAmount");
                    quantity = data.getInt("quantity");
                    afterSaleCreateTime = data.getString("afterSaleCreateTime");
                    afterSn = data.getString("afterSn");
                    description_p = data.getString("description_p");
                    break;
                case 4:
                case 5:
                    orderId = data.getInt("orderId");
                    orderSn = data.getString("orderSn");
                    break;
            }
        }catch (Exception e){
            // a missing or malformed payload leaves the remaining fields unset
            Log.e("ChatCustomMessage", "parseData failed, data=" + data, e);
        }
    }

    /**
     * After-sale state, touched only by the type 3 branches of packData and parseData.
     */
    private int afterId;
    private String afterSaletype;
    private String reason;
    private String returnAmount;
    private int quantity;
    private String afterSaleCreateTime;
    private String afterSn;
    private String description_p;
}
