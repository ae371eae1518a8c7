/*
 * Response wrapper whose data is a single ChannelBean, read through getData().
 */
package com.privoro.seaeyes.bean;

public class ChannelListResult extends NetworkResult{
    private ChannelBean data;

    public ChannelBean getData(){
        return data;
    }
}
