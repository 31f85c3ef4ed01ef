# Stand-in for the B4A designer layout layout_performances.bal, as text: name class parent left top width height visible [colour or icon] (dip, or %x/%y of the activity plus optional dip)
toolbar de.amberhome.objects.appcompat.ACToolbarLightWrapper - 0 0 100%x 56 true #FF283593
panel_list anywheresoftware.b4a.objects.PanelWrapper - 0 56 100%x 100%y-112 true
panel12 anywheresoftware.b4a.objects.PanelWrapper - 0 100%y-56 100%x 56 true
