package ar.mimevio.web.wicket.model;

import org.apache.wicket.model.IModel;

/**
 * Un modelo que le provee un valor por defecto a otro modelo. Si el modelo
 * delegado está inicialmente vacío, utiliza el valor por defecto como valor
 * inicial y lo coloca en el modelo delegado. Luego, funciona todo igual que el
 * delegado.
 * 
 * @param <T>
 *            tipo del objeto retenido por el modelo
 */
public class DefaultValueModel<T> implements IModel<T> {

	private T defaultValue = null;
	private IModel<T> model = null;

	public DefaultValueModel(final T defaultValue, final IModel<T> model) {
		if (model == null) {
			throw new IllegalArgumentException("model cannot be null");
		}
		this.defaultValue = defaultValue;
		this.model = model;
	}

	/**
	 * Reading has a side effect. When the delegate holds null, the default is written into it, so
	 * later reads come from the delegate. With a null default, every such read stores null again.
	 */
	@Override
	public T getObject() {
		final T obj = getValue();
		if (obj == null) {
			final T defaultValue = getDefaultValue();
			model.setObject(defaultValue);
			return defaultValue;
		}
		return obj;
	}

	@Override
	public void setObject(final T object) {
		model.setObject(object);
	}

	protected T getDefaultValue() {
		return defaultValue;
	}

	protected T getValue() {
		return model.getObject();
	}

	@Override
	public void detach() {
		model.detach();
	}

}
