/*
 * Wraps a property comparator so that one instance serves both sort directions. A descending sort
 * swaps the arguments instead of negating the result.
 */
package ar.mimevio.web.wicket.provider;

import java.util.Comparator;

/**
 * Ordena según el comparador de la propiedad, en orden inverso cuando el orden
 * no es ascendente.
 */
public class DataSortComparator<T> implements Comparator<T> {

	private final Comparator<T> comparator;
	private final boolean ascending;

	public DataSortComparator(final Comparator<T> comparator,
			final boolean ascending) {
		this.comparator = comparator;
		this.ascending = ascending;
	}

	@Override
	public int compare(final T o1, final T o2) {
		// Swapping the operands avoids negation, which would leave Integer.MIN_VALUE unchanged.
		// For example, if compare(a, b) is -1, a descending sort returns compare(b, a), which is
		// 1.
		return ascending ? comparator.compare(o1, o2) : comparator.compare(o2, o1);
	}

}
