/*
 * Base for table columns whose cells each show one text label. For every cell it adds a Label,
 * using the id the table passes in and the string model the subclass builds from that row's model.
 */
package ar.mimevio.web.wicket.column;

import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;

public abstract class AbstractLabelColumn<T> extends AbstractColumn<T> {

	public AbstractLabelColumn(final IModel<String> displayModel) {
		super(displayModel);
	}

	public AbstractLabelColumn(final IModel<String> displayModel,
			final String sortProperty) {
		super(displayModel, sortProperty);
	}

	public void populateItem(final Item<ICellPopulator<T>> cellItem,
			final String componentId, final IModel<T> rowModel) {
		cellItem.add(new Label(componentId, createDisplayModel(rowModel)));
	}

	/**
	 * Subclasses map the row model to the cell text; the table calls populateItem for each cell,
	 * so this runs once per row and column.
	 */
	protected abstract IModel<String> createDisplayModel(IModel<T> rowModel);
}
