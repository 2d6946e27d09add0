/*
 * Persistent link from one foreign key to one diagram column, held in the key's references list,
 * with an integer position giving its order there. Builder sets only id, column and position. The
 * foreignKey link stays empty until DiagramForeignKey.Builder.build fills it for an entry added
 * through addReference.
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
@Table(name = "BRILETIX_FOREIGN_KEY_REFERENCE")
public class DiagramForeignKeyReference {

    @Id
    @Column(name = "foreign_key_reference_id", length = 36)
    private String id;

    /**
     * Non-optional, so the persistence provider refuses to persist an entry whose column is still
     * null.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "column_id", referencedColumnName = "column_id")
    private DiagramColumn column;

    /**
     * May be null when built; DiagramForeignKey.Builder.addReference replaces a null with the
     * number of references already added.
     */
    @Column(name = "position")
    private Integer position;

    /**
     * Also non-optional, and the owning side of DiagramForeignKey.references, so this field
     * decides which key the row belongs to.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "foreign_key_id", referencedColumnName = "foreign_key_id")
    private DiagramForeignKey foreignKey;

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

    public DiagramForeignKey getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(DiagramForeignKey foreignKey) {
        this.foreignKey = foreignKey;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String id;
        private DiagramColumn column;
        private Integer position;

        /**
         * Starts with a random UUID, matching the 36-character id column; setId replaces it.
         */
        private Builder() {
            id = UUID.randomUUID().toString();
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

        public DiagramForeignKeyReference build() {
            DiagramForeignKeyReference diagramForeignKeyReference = new DiagramForeignKeyReference();

            diagramForeignKeyReference.setId(id);
            diagramForeignKeyReference.setColumn(column);
            diagramForeignKeyReference.setPosition(position);

            return diagramForeignKeyReference;
        }
    }
}
