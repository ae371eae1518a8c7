/*
 * Renders a chat message cell whose body is either plain text with expressions or a structured
 * card built from the message's JSON attachment. addContainer inflates the card layout into the
 * base holder's container, wires a vertical RecyclerView to a ChatCustomMessageAdapter and fixes
 * the colours from ConversationFragment.isSkin. bindData then fills that layout for each message,
 * so it depends on addContainer having run first. For non-text messages the attachment string is
 * parsed in two stages: entries in the pros array go to the adapter, and a numeric type picks the
 * header text and which of seven label/value rows are shown. Revocation handling defers to the
 * base class and only ever hides one action view.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageCustomViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatCustomMessageAdapter;
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom message view
 */
public class ChatCustomMessageViewHolder extends ChatBaseMessageViewHolder {

  /**
   * Inflated in addContainer and reused by every bindData call on this holder, so it is null until
   * the container has been added.
   */
  ChatMessageCustomViewHolderBinding customBinding;
  /**
   * Holds the rows built from the pros array; bindData replaces its data wholesale for each
   * message.
   */
  ChatCustomMessageAdapter customMessageAdapter;

  /**
   * The view type is passed unchanged to the base holder, which supplies the parent and the
   * container that this class fills.
   */
  public ChatCustomMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding baseBinding, int type) {
    super(baseBinding, type);
  }

  @Override
  public void addContainer() {
    // Passing true for attachToParent adds the card directly into the base container, so no
    // separate addView is needed.
    customBinding = ChatMessageCustomViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    // A vertical, non-reversed list, so entries appear top to bottom in the same order as the JSON
    // array.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false);
    customBinding.recyclerView.setLayoutManager(linearLayoutManager);
    customMessageAdapter = new ChatCustomMessageAdapter(parent.getContext());
    customBinding.recyclerView.setAdapter(customMessageAdapter);
    // Colours are chosen once here, at inflation, from the static flag. bindData only repeats this
    // for mallType, so a holder keeps the palette it was created with. When the flag is true the
    // resources without the _skin suffix are used, and the _skin ones otherwise.
    if (ConversationFragment.isSkin) {
      customBinding.mallCustomMessageLayout.setBackgroundResource(R.drawable.bg_color_deep_10);
      customBinding.mallTitle.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallMessageLl.setBackgroundResource(R.drawable.bg_color_deep_10);
      customBinding.vLine.setBackgroundColor(parent.getContext().getResources().getColor(R.color.color_light_line_bg));
      customBinding.mallTitle1.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallType1.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color));
      customBinding.mallTitle2.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallType2.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color));
      customBinding.mallTitle3.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallType3.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color));
      customBinding.mallTitle4.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallType4.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color));
      customBinding.mallTitle5.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallType5.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color));
      customBinding.mallTitle6.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallType6.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color));
      customBinding.mallTitle7.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color));
      customBinding.mallType7.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color));
    } else {
      // This branch styles the same views as the branch above, each with the _skin variant, so any
      // view added to one branch needs its counterpart here.
      customBinding.mallCustomMessageLayout.setBackgroundResource(R.drawable.bg_color_deep_skin_10);
      customBinding.mallTitle.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallMessageLl.setBackgroundResource(R.drawable.bg_color_deep_skin_10);
      customBinding.vLine.setBackgroundColor(parent.getContext().getResources().getColor(R.color.color_light_line_bg_skin));
      customBinding.mallTitle1.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallType1.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color_skin));
      customBinding.mallTitle2.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallType2.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color_skin));
      customBinding.mallTitle3.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallType3.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color_skin));
      customBinding.mallTitle4.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallType4.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color_skin));
      customBinding.mallTitle5.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallType5.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color_skin));
      customBinding.mallTitle6.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallType6.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color_skin));
      customBinding.mallTitle7.setTextColor(parent.getContext().getResources().getColor(R.color.text_deep_color_skin));
      customBinding.mallType7.setTextColor(parent.getContext().getResources().getColor(R.color.text_light_color_skin));
    }
  }

  @Override
  public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
    // The base class binds first; this method only fills the custom container.
    super.bindData(data, preMessage);
    // Read at bind time, unlike in addContainer, and used only for the colour of mallType.
    boolean isSkin = ConversationFragment.isSkin;

    // A value of -1 marks an unset property, so only a configured size or colour is applied. Once
    // applied, it is not reset on later binds of this holder.
    if (properties.getMessageTextSize() != -1) {
      customBinding.messageText.setTextSize(properties.getMessageTextSize());
    }
    if (properties.getMessageTextColor() != -1) {
      customBinding.messageText.setTextColor(properties.getMessageTextColor());
    }
    // Text messages only get their text run through expression detection. None of the card views
    // are touched in this branch, so they keep whatever they last held.
    if (data.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
      MessageHelper.identifyExpression(customBinding.getRoot().getContext(), customBinding.messageText, data.getMessageData().getMessage());
    } else {
      data.getMessageData().getMessage().getDirect();
      Log.i("ChatCustomMessage", "getAttachment= " + data.getMessageData().getMessage().getAttachment());

      Log.i("ChatCustomMessage", "getAttachStr= " + data.getMessageData().getMessage().getAttachStr());

      // The attachment is parsed as a JSON object whose "data" value is read as a string and then
      // parsed again as its own object, which is why there are two JSONObject constructions.
      String attachStr = data.getMessageData().getMessage().getAttachStr();

      // Built fresh on every bind, so entries from a recycled message never carry over.
      List<ChatCustomMessageBean.Pros> mallCustomMessageBeans = new ArrayList<>();
      // Every key read below is required, because getString, getInt and getJSONArray throw
      // JSONException when a key is missing, which aborts the rest of this block. The card is
      // cleared first, so views after the failing read show nothing from an earlier message.
      customMessageAdapter.setData(new ArrayList<>());
      customBinding.mallTitle.setText("");
      customBinding.mallType.setText("");
      customBinding.mallMessageLl.setVisibility(View.GONE);
      try {
        JSONObject jsonObject = new JSONObject(attachStr);
        String dataText = jsonObject.getString("data");
        JSONObject dataObject = new JSONObject(dataText);
        JSONArray pros = dataObject.getJSONArray("pros");
        // Each entry must carry all six fields. A single missing field abandons the whole loop,
        // and the adapter then stays empty.
        for (int i = 0; i < pros.length(); i++) {
          JSONObject prosObject = pros.getJSONObject(i);
          int shopId = prosObject.getInt("shopId");
          String productName = prosObject.getString("productName");
          String specialString = prosObject.getString("specialString");
          int skuId = prosObject.getInt("skuId");
          String pic = prosObject.getString("pic");
          String price = prosObject.getString("price");
          mallCustomMessageBeans.add(new ChatCustomMessageBean.Pros(shopId, productName, specialString, skuId, pic, price));
        }
        // The list is pushed before type and rightTitle are read, so a payload missing those keys
        // still shows its entries.
        customMessageAdapter.setData(mallCustomMessageBeans);
        customMessageAdapter.notifyDataSetChanged();
        // type selects both the header string here and the row layout further down. Values 4 and 5
        // share a header, and any other value blanks it.
        int type = dataObject.getInt("type");
        String rightTitle = dataObject.getString("rightTitle");
        if (type == 1) {
          customBinding.mallTitle.setText(parent.getContext().getString(R.string.mall_sb_0006));
        } else if (type == 2) {
          customBinding.mallTitle.setText(parent.getContext().getString(R.string.mall_sb_0007));
        } else if (type == 3) {
          customBinding.mallTitle.setText(parent.getContext().getString(R.string.mall_sb_0008));
        } else if (type == 4 || type == 5) {
          customBinding.mallTitle.setText(parent.getContext().getString(R.string.mall_sb_0009));
        } else {
          customBinding.mallTitle.setText("");
        }
        // The raw rightTitle is shown first. The chain below overwrites it only when it equals one
        // of the known literals, so unknown values are displayed exactly as sent.
        customBinding.mallType.setText(rightTitle);
        // The colour test uses the raw value. That one literal gets the light colour from the
        // palette matching isSkin, and every other value gets the orange colour.
        if (rightTitle.equals("该商品已超售后期限")) {
          customBinding.mallType.setTextColor(isSkin ? parent.getContext().getResources().getColor(R.color.text_light_color) : parent.getContext().getResources().getColor(R.color.text_light_color_skin));
        } else {
          customBinding.mallType.setTextColor(parent.getContext().getResources().getColor(R.color.text_orange_color));
        }

        // Each matched literal is replaced with a resource string. The match uses equals, so it is
        // exact, with no trimming or case folding.
        if (rightTitle.equals("订单待支付")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0010));
        } else if (rightTitle.equals("商品待收货")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0011));
        } else if (rightTitle.equals("订单已完成")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0012));
        } else if (rightTitle.equals("交易已取消")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0013));
        } else if (rightTitle.equals("待处理")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0014));
        } else if (rightTitle.equals("退货中")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0015));
        } else if (rightTitle.equals("待退款")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0016));
        } else if (rightTitle.equals("已完成")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0017));
        } else if (rightTitle.equals("已拒绝")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0018));
        } else if (rightTitle.equals("我要换货")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0020));
        } else if (rightTitle.equals("该商品已超售后期限")) {
          customBinding.mallType.setText(parent.getContext().getString(R.string.mall_sb_0021));
        }

        // Each mallBannerN row pairs a mallTitleN label with a mallTypeN value. Every
        // visible-block branch sets all seven visibilities, so a recycled holder never shows rows
        // left over from another type. Type 1 hides the whole block instead.
        if (type == 1) {
          customBinding.mallMessageLl.setVisibility(View.GONE);
        } else if (type == 2) {
          // All of this branch's keys are read before any row changes. A missing key therefore
          // leaves the rows hidden.
          int orderId = dataObject.getInt("orderId");
          String orderSn = dataObject.getString("orderSn");
          String createTime = dataObject.getString("createTime");
          String payType = dataObject.getString("payType");
          String paymentTime = dataObject.getString("paymentTime");
          String deliveryCompany = dataObject.getString("deliveryCompany");
          String deliverySn = dataObject.getString("deliverySn");
          customBinding.mallMessageLl.setVisibility(View.VISIBLE);
          customBinding.mallBanner1.setVisibility(View.VISIBLE);
          customBinding.mallBanner2.setVisibility(View.VISIBLE);
          customBinding.mallBanner3.setVisibility(View.VISIBLE);
          customBinding.mallBanner4.setVisibility(View.VISIBLE);
          customBinding.mallBanner5.setVisibility(View.VISIBLE);
          customBinding.mallBanner6.setVisibility(View.VISIBLE);
          // Type 2 fills six rows, and the seventh is hidden.
          customBinding.mallBanner7.setVisibility(View.GONE);
          customBinding.mallTitle1.setText(parent.getContext().getString(R.string.mall_sb_0026));
          customBinding.mallType1.setText(orderSn);
          customBinding.mallTitle2.setText(parent.getContext().getString(R.string.mall_sb_0027));
          customBinding.mallType2.setText(createTime);
          customBinding.mallTitle3.setText(parent.getContext().getString(R.string.mall_sb_0028));
          customBinding.mallType3.setText(payType);
          // payType is shown raw unless it equals one of the two literals, which are then replaced
          // with resource strings.
          if (payType.equals("支付宝支付")) {
            customBinding.mallType3.setText(parent.getContext().getString(R.string.mall_sb_0023));
          } else if (payType.equals("微信支付")) {
            customBinding.mallType3.setText(parent.getContext().getString(R.string.mall_sb_0022));
          }
          customBinding.mallTitle4.setText(parent.getContext().getString(R.string.mall_sb_0029));
          customBinding.mallType4.setText(paymentTime);
          customBinding.mallTitle5.setText(parent.getContext().getString(R.string.mall_sb_0030));
          customBinding.mallType5.setText(deliveryCompany);
          customBinding.mallTitle6.setText(parent.getContext().getString(R.string.mall_sb_0031));
          customBinding.mallType6.setText(deliverySn);
        } else if (type == 3) {
          //售后
          int afterId = dataObject.getInt("afterId");
          String afterSaletype = dataObject.getString("afterSaletype");
          String reason = dataObject.getString("reason");
          String returnAmount = dataObject.getString("returnAmount");
          int quantity = dataObject.getInt("quantity");
          String afterSaleCreateTime = dataObject.getString("afterSaleCreateTime");
          String afterSn = dataObject.getString("afterSn");
          String description_p = dataObject.getString("description_p");
          // Type 3 is the only case that uses all seven rows.
          customBinding.mallMessageLl.setVisibility(View.VISIBLE);
          customBinding.mallBanner1.setVisibility(View.VISIBLE);
          customBinding.mallBanner2.setVisibility(View.VISIBLE);
          customBinding.mallBanner3.setVisibility(View.VISIBLE);
          customBinding.mallBanner4.setVisibility(View.VISIBLE);
          customBinding.mallBanner5.setVisibility(View.VISIBLE);
          customBinding.mallBanner6.setVisibility(View.VISIBLE);
          customBinding.mallBanner7.setVisibility(View.VISIBLE);
          customBinding.mallTitle1.setText(parent.getContext().getString(R.string.mall_sb_0032));
          customBinding.mallType1.setText(afterSaletype);
          // Same pattern as payType: the two known literals get resource strings, and anything
          // else stays raw.
          if (afterSaletype.equals("退货退款")) {
            customBinding.mallType1.setText(parent.getContext().getString(R.string.mall_sb_0024));
          } else if (afterSaletype.equals("仅退款")) {
            customBinding.mallType1.setText(parent.getContext().getString(R.string.mall_sb_0025));
          }
          customBinding.mallTitle2.setText(parent.getContext().getString(R.string.mall_sb_0033));
          customBinding.mallType2.setText(reason);
          customBinding.mallTitle3.setText(parent.getContext().getString(R.string.mall_sb_0034));
          customBinding.mallType3.setText(returnAmount);
          customBinding.mallTitle4.setText(parent.getContext().getString(R.string.mall_sb_0035));
          // quantity is an int, so it is concatenated with an empty string to set text; for
          // example, 3 is shown as "3".
          customBinding.mallType4.setText(quantity + "");
          customBinding.mallTitle5.setText(parent.getContext().getString(R.string.mall_sb_0036));
          customBinding.mallType5.setText(afterSaleCreateTime);
          customBinding.mallTitle6.setText(parent.getContext().getString(R.string.mall_sb_0037));
          customBinding.mallType6.setText(afterSn);
          customBinding.mallTitle7.setText(parent.getContext().getString(R.string.mall_sb_0038));
          customBinding.mallType7.setText(description_p);
        } else if (type == 4 || type == 5) {
          // Types 4 and 5 show only orderSn, in the first row, and rows 2 to 7 are hidden.
          int orderId = dataObject.getInt("orderId");
          String orderSn = dataObject.getString("orderSn");
          customBinding.mallMessageLl.setVisibility(View.VISIBLE);
          customBinding.mallBanner1.setVisibility(View.VISIBLE);
          customBinding.mallBanner2.setVisibility(View.GONE);
          customBinding.mallBanner3.setVisibility(View.GONE);
          customBinding.mallBanner4.setVisibility(View.GONE);
          customBinding.mallBanner5.setVisibility(View.GONE);
          customBinding.mallBanner6.setVisibility(View.GONE);
          customBinding.mallBanner7.setVisibility(View.GONE);
          customBinding.mallTitle1.setText(parent.getContext().getString(R.string.mall_sb_0026));
          customBinding.mallType1.setText(orderSn);
        } else {
          // For an unrecognised type the block is hidden, matching the blank header set earlier.
          customBinding.mallMessageLl.setVisibility(View.GONE);
        }
      } catch (JSONException e) {
        // Parse errors are printed and the cleared list is shown. Execution continues to the status
        // log below.
        e.printStackTrace();
        customMessageAdapter.notifyDataSetChanged();
      }
    }
    // Runs for both text and card messages. The status only feeds the log and affects no view.
    MsgStatusEnum status = data.getMessageData().getMessage().getStatus();
    Log.i("MsgStatusEnum", "status=" + data.getMessageData().getMessage().getFromNick() + ":" + status);
  }

  @Override
  public void onMessageRevokeStatus(ChatMessageBean messageBean) {
    super.onMessageRevokeStatus(messageBean);
    // revokedViewBinding is a base-class field that may be null here, so it is checked before use.
    if (revokedViewBinding != null) {
      // This method only hides tvAction when revokeMsgIsEdit returns false; it never makes it
      // visible.
      if (!MessageHelper.revokeMsgIsEdit(messageBean)) {
        revokedViewBinding.tvAction.setVisibility(View.GONE);
      }
    }
  }

}
