/*
 * Persistent link from one unique key to one diagram column, with an integer position giving its
 * place in the key. Builder sets only id, column and position. uniqueKey stays null until
 * DiagramUniqueKey.Builder.build sets it for each entry added through addUniqueColumn.
 */
package briletix.framework.customization.diagram.model;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BRILETIX_UNIQUE_KEY_COLUMN")
public class DiagramUniqueKeyColumn {

    @Id
    @Column(name = "unique_key_column_id", length = 36)
    private String id;

    /**
     * Non-optional, so the persistence provider refuses to persist an entry whose column is still
     * null.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "column_id", referencedColumnName = "column_id")
    private DiagramColumn column;

    /**
     * DiagramUniqueKey.Builder.addUniqueColumn overwrites a null or 0 here with the number of
     * entries already added, so an explicit 0 survives only on the first entry.
     */
    @Column(name = "position")
    private Integer position;

    /**
     * Owning side of DiagramUniqueKey.uniqueColumns; it is non-optional, so it must be set before
     * persist.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "unique_key_id", referencedColumnName = "unique_key_id")
    private DiagramUniqueKey uniqueKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DiagramColumn getColumn() {
        return column;
    }

    public void setColumn(DiagramColumn column) {
        this.column = column;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public DiagramUniqueKey getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(DiagramUniqueKey uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String id;
        private DiagramColumn column;
        private Integer position;

        /**
         * Default id is a random UUID of 36 characters, matching the id column length.
         */
        private Builder() {
            this.id = UUID.randomUUID().toString();
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setColumn(DiagramColumn column) {
            this.column = column;
            return this;
        }

        public Builder setPosition(Integer position) {
            this.position = position;
            return this;
        }

        public DiagramUniqueKeyColumn build() {
            DiagramUniqueKeyColumn diagramUniqueKeyColumn = new DiagramUniqueKeyColumn();

            diagramUniqueKeyColumn.setId(id);
            diagramUniqueKeyColumn.setColumn(column);
            diagramUniqueKeyColumn.setPosition(position);

            return diagramUniqueKeyColumn;
        }
    }
}
