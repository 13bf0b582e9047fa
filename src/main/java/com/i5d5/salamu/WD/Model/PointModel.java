/*
 * Maps one page of the points log: state, then result with the page total and the log entries for
 * that page. Entries are plain string holders read through getters, with no setters, so they
 * mirror the answer as deserialized.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * PointModel类: member_points/pointslog_app (积分明细), same state/result form as the other *_app answers
 */
public class PointModel {

    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * An int, so an absent key leaves it 0.
         */
        private int page_total;
        private List<LogListBean> log_list;

        public int getPage_total() {
            return page_total;
        }

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public static class LogListBean {

            /**
             * Every entry field is a string, including pl_points; parse pl_points before summing
             * or checking its sign, since text such as "-10" is not a number until parsed.
             */
            private String pl_id;
            private String pl_points;
            private String pl_desc;
            private String pl_stage;
            private String stagetext;
            private String addtimetext;

            public String getPl_id() {
                return pl_id;
            }

            public String getPl_points() {
                return pl_points;
            }

            public String getPl_desc() {
                return pl_desc;
            }

            public String getPl_stage() {
                return pl_stage;
            }

            public String getStagetext() {
                return stagetext;
            }

            public String getAddtimetext() {
                return addtimetext;
            }
        }
    }
}
