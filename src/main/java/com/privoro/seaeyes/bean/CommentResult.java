/*
 * Response wrapper whose data is a list of CommentModel, returned as stored and null when never
 * filled.
 */
package com.privoro.seaeyes.bean;

import com.privoro.seaeyes.model.CommentModel;

import java.util.List;

public class CommentResult extends NetworkResult{
    private List<CommentModel> data;

    public List<CommentModel> getData() {
        return data;
    }
}
