/*
 * Factory whose kind, fixed by the three shared instances, selects what create builds from a
 * dependency resolver. Kind 0 delegates to the transport registrar's a method, and kind 1 builds a
 * component session. Any other kind builds an event publisher over a process-wide event sink.
 */
package registrars;

import session.ComponentSession;
import session.ExtraDependency;

import android.content.Context;

import provider.Provider;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.Set;

import app.AppInfo;

import components.ComponentContainer;
import components.DependencyResolver;
import components.Factory;

import events.EventPublisher;
import events.EventSink;
import events.EventSubscriber;
import events.Metadata;

public final class ComponentFactory implements Factory {
  public final int kind;
  public static final ComponentFactory transportFactory = new ComponentFactory(0);
  public static final ComponentFactory sessionFactory = new ComponentFactory(1);
  public static final ComponentFactory cacheFactory = new ComponentFactory(2);

  public ComponentFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object create(DependencyResolver resolver) {
    switch (kind) {
      case 0:
        return TransportRegistrar.a(resolver);
        
      case 1:
        // Kinds 1 and 2 cast the resolver, so it must be a ComponentContainer or create throws
        // ClassCastException.
        ComponentContainer container = (ComponentContainer) resolver;
        Context context = container.get(Context.class);
        String appId = container.get(AppInfo.class).getPersistenceKey();
        Set<ExtraDependency> extraDeps = container.setOf(ExtraDependency.class);
        Provider<Metadata> metadataProvider = container.getProvider(Metadata.class);
        return new ComponentSession(context, appId, extraDeps, metadataProvider);
        
      default:
        Set<EventSubscriber> subscribers = ((ComponentContainer) resolver).setOf(EventSubscriber.class);
        // The sink is created lazily and rechecked under the class lock, so two callers that both
        // saw null do not each install a sink.
        EventSink sink = EventSink.instance;
        if (sink == null) {
          synchronized (EventSink.class) {
            sink = EventSink.instance;
            if (sink == null) {
              sink = new EventSink(0);
              EventSink.instance = sink;
            }
          }
        }
        return new EventPublisher(subscribers, sink);
    }
  }
}
