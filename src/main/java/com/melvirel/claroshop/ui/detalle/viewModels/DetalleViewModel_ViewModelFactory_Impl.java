/*
 * Adapts DetalleViewModel_Factory to the DetalleViewModel.ViewModelFactory interface, so
 * create(context) forwards straight to the delegate's get(context). Both static methods wrap one
 * new adapter in an InstanceFactory, which returns that same adapter on every get. They differ
 * only in which Provider type they declare.
 */
package com.melvirel.claroshop.ui.detalle.viewModels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DetalleViewModel_ViewModelFactory_Impl implements DetalleViewModel.ViewModelFactory {
  private final DetalleViewModel_Factory delegateFactory;

  DetalleViewModel_ViewModelFactory_Impl(DetalleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DetalleViewModel create(String context) {
    return delegateFactory.get(context);
  }

  public static Provider<DetalleViewModel.ViewModelFactory> create(
      DetalleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DetalleViewModel_ViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DetalleViewModel.ViewModelFactory> createFactoryProvider(
      DetalleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DetalleViewModel_ViewModelFactory_Impl(delegateFactory));
  }
}
