/*
 * Spring component that gives each customization session its own new field-customization service;
 * the session argument is ignored because the service holds no state.
 */
package briletix.framework.customization.diagram;

import briletix.framework.customization.BindableServiceFactory;
import briletix.framework.customization.CustomizationSession;

import org.springframework.stereotype.Component;

@Component
public class FieldCustomizationBindableServiceFactory implements BindableServiceFactory<FieldCustomizationBindableService> {

    @Override
    public FieldCustomizationBindableService newBindableService(CustomizationSession customizationSession) {
        return new FieldCustomizationBindableService();
    }

}
