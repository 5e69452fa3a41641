package com.simibubi.create.foundation.mixin.accessor;

// Stands in for Create's GuiAccessor.
public interface GuiAccessor {
    int create$getToolHighlightTimer();
}
