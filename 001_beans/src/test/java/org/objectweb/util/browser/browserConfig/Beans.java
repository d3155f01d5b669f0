/*
 * Reaches each element kind's bean class by reflection from its name, so the tests can loop over
 * tables of kind names instead of naming each class. read calls the class's static unmarshalBean,
 * and write calls the instance's marshalBean. tree turns a bean tree into one comparable string.
 * listen records the events a bean sends, and operator fetches the bean's operator extension.
 */
package org.objectweb.util.browser.browserConfig;

import java.io.File;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.apollon.framework.Operator;

/**
 * Reaches the beans of each element kind by name, as their callers do by class.
 */
public class Beans {

  /**
   * "Panel" gives org.objectweb.util.browser.browserConfig.beans.PanelBeanImpl; an unknown kind
   * throws ClassNotFoundException.
   */
  public static Class<?> beanClass(String kind) throws ClassNotFoundException {
    return Class.forName("org.objectweb.util.browser.browserConfig.beans." + kind + "BeanImpl");
  }

  /**
   * kind's unmarshalBean(Reader, validate).
   */
  public static Bean read(String kind, String xml, boolean validate) throws Exception {
    // The method is static, so it is invoked with a null target.
    return (Bean) call(null, beanClass(kind).getMethod("unmarshalBean", Reader.class,
        boolean.class), new StringReader(xml), validate);
  }

  public static Bean read(String kind, File file) throws Exception {
    return (Bean) call(null, beanClass(kind).getMethod("unmarshalBean", File.class), file);
  }

  public static void write(Bean bean, File file) throws Exception {
    call(bean, bean.getClass().getMethod("marshalBean", File.class), file);
  }

  private static Object call(Object target, java.lang.reflect.Method method, Object... args)
      throws Exception {
    try {
      // Reflection wraps whatever the bean method throws; unwrapping it lets callers catch the
      // bean's own IOException, as ReadWriteTest does.
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw (Exception) e.getCause();
    }
  }

  /**
   * idBean() of the bean, then its children's trees in brackets.
   */
  public static String tree(Bean bean) {
    // Leaves get no brackets and commas only go between siblings: a panel holding a code and a
    // table gives "[Panel]([Code],[Table])".
    StringBuilder tree = new StringBuilder(bean.idBean());
    List children = bean.getChildrenList();
    if (!children.isEmpty()) {
      tree.append('(');
      for (Iterator i = children.iterator(); i.hasNext();) {
        tree.append(tree((Bean) i.next())).append(i.hasNext() ? "," : "");
      }
      tree.append(')');
    }
    return tree.toString();
  }

  /**
   * Registers, on the bean, a listener that keeps each event it gets.
   */
  public static List<ModificationEvent> listen(Bean bean, String kind) throws Exception {
    final List<ModificationEvent> events = new ArrayList<ModificationEvent>();
    // The method is looked up with the exact parameter type Listener, so the bean class must
    // declare add<kind>Listener(Listener), as NodeBeanImpl does.
    bean.getClass().getMethod("add" + kind + "Listener", Listener.class).invoke(bean,
        new Listener() {
          public void refreshData(ModificationEvent event) {
            events.add(event);
          }
        });
    return events;
  }

  public static Operator operator(Bean bean) {
    // Extension managers match this name against the end of each handler's toString.
    return (Operator) bean.getExtensionManager().getExtensionByName("beans.Operator").getInstance();
  }
}
