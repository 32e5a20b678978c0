/*
 * Wraps one PlanItemRakuten; because it extends ObjectParent, PlanItemRakuten must be serializable
 * too when this object is serialized.
 */
package com.nordatra.golf.object;

public class PlanInfoRakuten  extends ObjectParent {
    private PlanItemRakuten plan;

    public PlanItemRakuten getPlan() {
        return plan;
    }

    public void setPlan(PlanItemRakuten plan) {
        this.plan = plan;
    }
}
