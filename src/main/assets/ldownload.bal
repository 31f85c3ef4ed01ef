# Stand-in for the B4A designer layout ldownload.bal, as text: name class parent left top width height visible (dip, or %x/%y of the activity plus optional dip)
panel2 anywheresoftware.b4a.objects.PanelWrapper - 0 0 100%x 100%y false
panel1 anywheresoftware.b4a.objects.PanelWrapper - 0 50%y 100%x 56 false
progressbar1 anywheresoftware.b4a.objects.ProgressBarWrapper panel1 8 4 100%x-16 16 true
label1 anywheresoftware.b4a.objects.LabelWrapper panel1 8 22 100%x-16 30 true
