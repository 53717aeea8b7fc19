// Stand-in for the SectionedRecyclerViewAdapter library's section layout parameters.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionParameters {
    final Integer headerResourceId;
    final int itemResourceId;

    private SectionParameters(Builder builder) {
        headerResourceId = builder.headerResourceId;
        itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike the library's builder, this one takes no footer, loading, failed or empty layouts.
     */
    public static class Builder {
        private Integer headerResourceId;
        private int itemResourceId;

        public Builder headerResourceId(int id) {
            headerResourceId = id;
            return this;
        }

        public Builder itemResourceId(int id) {
            itemResourceId = id;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
