/*
 * Holds string constants naming A/B experiments, plus the name of the default variant shared by
 * all of them at top level.
 */
package in.elveza.core;

public class AbExperimentsConstants {
    public static final String DEFAULT_VARIANT_NAME = "CONTROL_GROUP";

    /**
     * Each nested class bundles the category, id, type and component values that together describe
     * one experiment.
     */
    public static final class ABExperiment1_ReferNEarn {
        public static final String CATEGORY = "Growth";
        public static final String ID = "REFER_N_EARN";
        public static final String TYPE = "ReferNEarn";
        public static final String COMPONENT = "Home";
    }

    public static final class ABExperiment_SHOW_ERP_DESKTOP_CTA {
        public static final String CATEGORY = "BADesktop";
        public static final String ID = "SHOW_ERP_DESKTOP_CTA";
        public static final String TYPE = "Main";
        public static final String COMPONENT = "Main";
    }
}
