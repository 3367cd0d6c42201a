package in.belverio.seldelix.poojara.view;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.seldelix.discount.order.Order;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's lifecycle monitor logs every activity through toString, even before onCreate;
 * the order form's toString writes the mail body from the views that onCreate finds, so while
 * they are missing the log gets the plain name.
 */
@Implements(Order.class)
public class ShadowOrder extends ShadowActivity {
	@RealObject
	private Order order;

	@Implementation
	public String toString() {
		try {
			return reflector(OrderReflector.class, order).toString();
		} catch (NullPointerException e) {
			return Order.class.getName();
		}
	}

	@ForType(Order.class)
	interface OrderReflector {
		@Direct
		String toString();
	}
}
