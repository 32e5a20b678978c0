/*
 * Callbacks a round-analysis data source calls with its results: the detail, the yardage breakdown
 * and the child detail.
 */
package com.nordatra.golf.activity.detail_analysis;

import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.AnalysisDetailV2Child;

public interface RoundAnalysisInterface {
    void getDataFinish(AnalysisDetailV2 analysisDetail);
    void getDataYardageFinish(YardageRespone yardageRespone);
    void getDataFinishNew(AnalysisDetailV2Child analysisDetailV2Children);
}
