/*
 * Declares the member-injection method for HealthProviderActivity. Because it is installed in
 * ActivityComponent, its dependencies come from that activity-scoped component.
 */
package com.telbeza.buzzcontinuum.health;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HealthProviderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HealthProviderActivity_GeneratedInjector {
  void injectHealthProviderActivity(HealthProviderActivity healthProviderActivity);
}
