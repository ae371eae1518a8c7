/*
 * Collects the texts, colors, sizes and gravities for a dialog's title, content, description and
 * two buttons, plus two behavior flags. Every setter stores its value and returns this, so calls
 * chain, as in new DialogBean().setTitleText(t).setPositiveText(p), before the result is handed
 * on. Getters return fields unchanged. Nothing here checks ranges or fills in defaults beyond the
 * field initializers.
 */
package com.privoro.seaeyes.bean;

public class DialogBean {

    /**
     * CharSequence fields accept styled text as well as plain Strings; all start null until set.
     */
    private CharSequence titleText;
    private CharSequence contentText;
    private CharSequence describeText;
    private CharSequence negativeText;
    private CharSequence positiveText;

    /**
     * Colors start at 0 when not set; no default color is substituted here.
     */
    private int titleTextColor;
    private int contentTextColor;
    private int describeTextColor;
    private int negativeTextColor;
    private int positiveTextColor;

    /**
     * Sizes also start at 0 and are stored as ints without any unit conversion.
     */
    private int titleTextSize;
    private int contentTextSize;
    private int describeTextSize;
    private int negativeTextSize;
    private int positiveTextSize;

    /**
     * Every gravity starts at -1, the unset value that the dialogs leave alone.
     */
    private int titleTextGravity = -1;
    private int contentTextGravity = -1;
    private int describeTextGravity = -1;
    private int negativeTextGravity = -1;
    private int positiveTextGravity = -1;

    /**
     * False unless setCancelClose(true) is called; read back through getCancelClose rather than an
     * is-prefixed getter.
     */
    private boolean isCancelClose;

    /**
     * Explicitly false, which matches the Java default for a boolean field.
     */
    private boolean isEnableBackPressed = false;

    /**
     * Pairs with setCancelClose; only the getter's naming differs from the isEnableBackPressed
     * style used below.
     */
    public boolean getCancelClose() {
        return isCancelClose;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public int getContentTextGravity() {
        return contentTextGravity;
    }

    public int getContentTextSize() {
        return contentTextSize;
    }

    public CharSequence getDescribeText() {
        return describeText;
    }

    public int getDescribeTextColor() {
        return describeTextColor;
    }

    public int getDescribeTextGravity() {
        return describeTextGravity;
    }

    public int getDescribeTextSize() {
        return describeTextSize;
    }

    public CharSequence getNegativeText() {
        return negativeText;
    }

    public int getNegativeTextColor() {
        return negativeTextColor;
    }

    public int getNegativeTextGravity() {
        return negativeTextGravity;
    }

    public int getNegativeTextSize() {
        return negativeTextSize;
    }

    public CharSequence getPositiveText() {
        return positiveText;
    }

    public int getPositiveTextColor() {
        return positiveTextColor;
    }

    public int getPositiveTextGravity() {
        return positiveTextGravity;
    }

    public int getPositiveTextSize() {
        return positiveTextSize;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getTitleTextGravity() {
        return titleTextGravity;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    /**
     * Returning this lets flag settings chain with the text setters in any order, since each call
     * writes only its own field.
     */
    public DialogBean setCancelClose(boolean isCancelClose) {
        this.isCancelClose = isCancelClose;
        return this;
    }

    /**
     * Replaces any earlier content text; passing null stores null.
     */
    public DialogBean setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public DialogBean setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public DialogBean setContentTextGravity(int contentTextGravity) {
        this.contentTextGravity = contentTextGravity;
        return this;
    }

    public DialogBean setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public DialogBean setDescribeText(CharSequence describeText) {
        this.describeText = describeText;
        return this;
    }

    public DialogBean setDescribeTextColor(int describeTextColor) {
        this.describeTextColor = describeTextColor;
        return this;
    }

    /**
     * Overwrites the -1 default of describeTextGravity with the given value.
     */
    public DialogBean setDescribeTextGravity(int describeTextGravity) {
        this.describeTextGravity = describeTextGravity;
        return this;
    }

    public DialogBean setDescribeTextSize(int describeTextSize) {
        this.describeTextSize = describeTextSize;
        return this;
    }

    public DialogBean setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DialogBean setNegativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    /**
     * Stores the value as given; the getter then returns it in place of the -1 start.
     */
    public DialogBean setNegativeTextGravity(int negativeTextGravity) {
        this.negativeTextGravity = negativeTextGravity;
        return this;
    }

    public DialogBean setNegativeTextSize(int negativeTextSize) {
        this.negativeTextSize = negativeTextSize;
        return this;
    }

    public DialogBean setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogBean setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    public DialogBean setPositiveTextGravity(int positiveTextGravity) {
        this.positiveTextGravity = positiveTextGravity;
        return this;
    }

    public DialogBean setPositiveTextSize(int positiveTextSize) {
        this.positiveTextSize = positiveTextSize;
        return this;
    }

    public DialogBean setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public DialogBean setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    /**
     * Any int is accepted, including -1, which is the same as the initial value.
     */
    public DialogBean setTitleTextGravity(int titleTextGravity) {
        this.titleTextGravity = titleTextGravity;
        return this;
    }

    public DialogBean setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public boolean isEnableBackPressed() {
        return isEnableBackPressed;
    }

    /**
     * Chains like the other setters; calling it twice keeps only the last value.
     */
    public DialogBean setEnableBackPressed(boolean isEnableBackPressed) {
        this.isEnableBackPressed = isEnableBackPressed;
        return this;
    }
}
