/*
 * Wraps a callback that receives a PersonAction and the GeneralizedPerson it applies to, so the
 * pair can be passed around as one object. The class also holds the public constant NONE with
 * value 0.
 */
package app.ui;

import com.pridalor.uimodel.PersonAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import people.GeneralizedPerson;

public final class PersonActionHandler {
   public static final int NONE = 0;
   private final Function2<PersonAction, GeneralizedPerson, Unit> onAction;

   public PersonActionHandler(Function2<? super PersonAction, ? super GeneralizedPerson, Unit> onAction) {
      this.onAction = (Function2)onAction;
   }

   public final Function2<PersonAction, GeneralizedPerson, Unit> getOnAction() {
      return this.onAction;
   }
}
