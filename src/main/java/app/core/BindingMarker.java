package app.core;

import androidx.databinding.BindingBuildInfo;

/**
 * DataBinding标记
 */
@BindingBuildInfo
public class BindingMarker {
}
