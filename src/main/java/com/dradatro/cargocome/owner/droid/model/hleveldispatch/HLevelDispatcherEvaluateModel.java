/*
 * Holds one evaluation of a dispatcher: its tag list, score, text, and when and by whom it was
 * created.
 */
package com.dradatro.cargocome.owner.droid.model.hleveldispatch;

import java.util.List;

/**
 * 高级调度评价model
 */
public class HLevelDispatcherEvaluateModel {
    public long id;
    public List<String> tag;
    public double score;
    public String content;
    public String creationTime;
    public String creatorUserName;
    public String creatorUserHeadImg;
}
