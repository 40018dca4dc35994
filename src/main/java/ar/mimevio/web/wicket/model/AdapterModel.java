package ar.mimevio.web.wicket.model;

import org.apache.wicket.model.IModel;

/**
 * Adaptador de modelos. Un DurationModel en realidad podría ser un
 * AdapterModel<Long, Duration> y devolver el getStandardSecond o el
 * getStandardMinute y realizar la conversión, por ejemplo. Tal vez un campo
 * money en formato centavos utilice un double en la entidad y un IModel<Money>
 * para representarlo.
 * 
 * @param <N>
 *            nuevo tipo
 * @param <O>
 *            antiguo tipo
 */
public abstract class AdapterModel<N, O> implements IModel<N> {

	private static final long serialVersionUID = 1L;

	private final IModel<O> delegate;

	/**
	 * The delegate is required and holds the real value. This model only converts between N and O
	 * on each get and set.
	 */
	public AdapterModel(final IModel<O> delegate) {
		if (delegate == null) {
			throw new IllegalArgumentException("delegate cannot be null");
		}
		this.delegate = delegate;
	}

	@Override
	public N getObject() {
		return getObject(delegate);
	}

	protected abstract N getObject(IModel<O> delegate);

	@Override
	public void setObject(final N object) {
		setObject(object, delegate);
	}

	protected abstract void setObject(final N object, IModel<O> target);

	/**
	 * Forwarding detach lets the wrapped model release its state at the end of the request.
	 */
	@Override
	public void detach() {
		delegate.detach();
	}

}
